/*
 * Word-learning entry shaped like GameBean, with a type flag in place of wordLetterNum and msId.
 * The constructor sets type to "0", states to 0 and options to an empty list.
 */
package com.raltadex.accentz2.model;

import java.util.ArrayList;

public class LearnWordsMessModle {
    public String wordID;//单词Id
    public int states;//初始状态：0，字母状态：1，读音状态：2
    public String img;//图片路径
    public String mp3;//读音路径
    //英文
    public String wordEN;   //漏听模式下是单词，拼写模式下是字母，其他模式则是单词
    public String wordCN;   //中文释义
    public String type; //0：开始学习  1：一组听音完毕可以选择

    public ArrayList<String> options = new ArrayList<String>();

    public LearnWordsMessModle(){
        this.type = "0";
        this.states = 0;
        options = new ArrayList<String>();
    }
}
