/*
 * Holds an id_details object whose values, versioncode included, are all Strings.
 */
package com.qualetia.physicsforsciandeng.Model;

public class AdsIdModel {
    public IdDetails id_details;

    public static class IdDetails {
        public String versioncode;
        public String gbanner;
        public String ginterstitial;
        public String gnative;
        public String gappopen;
    }
}
