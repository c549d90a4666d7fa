/*
 * Public fields only, no logic; results stays null until assigned.
 */
package com.elrovio.backend.bean;

import java.util.List;

/**
 * AI 美颜服务的回复：处理结果图的地址列表。
 */
public class GaldaRixResponseBean {

    public List<Result> results;

    public static class Result {
        public String url;
    }
}
