/*
 * Holds a home-page response with one nested Data object carrying a keyword list and two ImageBean
 * lists. Nothing is initialised, so every getter may return null and callers must check before
 * iterating.
 */
package com.king.android.model;

import java.util.List;

/**
 * 首页数据：热搜词、热门表情、大集合
 */
public class HomeResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<String> keywords;
        private List<ImageBean> hotEmojs;
        private List<ImageBean> starEmojs;

        public List<String> getKeywords() {
            return keywords;
        }

        public List<ImageBean> getHotEmojs() {
            return hotEmojs;
        }

        public List<ImageBean> getStarEmojs() {
            return starEmojs;
        }
    }
}
