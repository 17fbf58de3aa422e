/*
 * Holds an emoji response whose list may sit at two depths. The classes have getters only and no
 * defaults, so data, props and either records list can be null, and callers must pick the path and
 * check each level.
 */
package com.king.android.model;

import java.util.List;

/**
 * 表情列表：data.records（首页精选）或 data.props.records（编辑页素材）
 */
public class Face {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<ImageBean> records;
        private Props props;

        public List<ImageBean> getRecords() {
            return records;
        }

        public Props getProps() {
            return props;
        }
    }

    public static class Props {
        private List<ImageBean> records;

        public List<ImageBean> getRecords() {
            return records;
        }
    }
}
