/*
 * Holds one home card: a drawable resource id, a title and a description line. All three are set
 * once by the constructor and only read afterwards.
 */
package com.qualetia.physicsforsciandeng.Model;

public class SubMainCardModel {
    private int img;
    private String subName;
    private String des;

    public SubMainCardModel(int img, String subName, String des) {
        this.img = img;
        this.subName = subName;
        this.des = des;
    }

    public int getImg() {
        return img;
    }

    public String getSubName() {
        return subName;
    }

    public String getDes() {
        return des;
    }
}
