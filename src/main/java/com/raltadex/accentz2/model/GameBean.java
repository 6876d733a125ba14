/*
 * Holds one word for the level-based word game: id, image and audio paths, English and Chinese
 * text, letter count and answer options. The constructor resets states, wordID, options and
 * wordLetterNum.
 */
package com.raltadex.accentz2.model;

import java.util.ArrayList;

/**
 *  描述：闯关游戏Bean
 */
public class GameBean {
	public String wordID;//单词Id
    public int states;//初始状态：0，字母状态：1，读音状态：2
    public String img;//图片路径
    public String mp3;//读音路径
    //英文
    public String wordEN;   //漏听模式下是单词，拼写模式下是字母，其他模式则是单词
    public String wordCN;   //中文释义
    public int wordLetterNum;//当前单词字母总数

    public String msId;
    public ArrayList<String> options = new ArrayList<String>();//三个选项
    public GameBean() {
        this.states = 0;
        this.wordID = "";
        this.options = new ArrayList<String>();
        this.wordLetterNum = 0 ;
    }
}
