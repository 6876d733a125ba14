package com.raltadex.accentz2.model;

/**
 * 我的训练营信息的实体类
 */
public class TrainingCampInfoModel {
    //训练名称
    public String packageName;
    //是否已购买训练营，0：未购买，1：已购买
    public int isBuy;
    //综合训练次数
    public int zshutCount;
    //听写训练次数
    public int wshutCount;
    //跟读训练次数
    public int sshutCount;
}
