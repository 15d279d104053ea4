/*
 * Holds six strings, read through getters only. The empty constructor lets a mapper create an
 * instance before it fills the fields. isGAds is kept as text, not as a boolean.
 */
package com.qualetia.physicsforsciandeng.Model;

/**
 * One child of the "AdNetwork" node; the field names are its keys.
 */
public class Model {
    private String gsdkID;
    private String gbannerID;
    private String gfsID;
    private String fbbannerID;
    private String fbfsID;
    private String isGAds;

    public Model() {
    }

    public String getGsdkID() {
        return gsdkID;
    }

    public String getGbannerID() {
        return gbannerID;
    }

    public String getGfsID() {
        return gfsID;
    }

    public String getFbbannerID() {
        return fbbannerID;
    }

    public String getFbfsID() {
        return fbfsID;
    }

    public String getIsGAds() {
        return isGAds;
    }
}
