/*
 * Submits feedback by POST to /questionfeedback/questionsave. The type is set either in the
 * constructor or later through addQuestionType, and the add methods then add the name, content,
 * codes or a photo list. Photo lists go out as one JSON array string under the key image.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

import org.json.JSONArray;

/**
 * 问题反馈
 */

public class QuestionSaveLoader extends HttpLoader<BaseData> {

    /**
     * Sets type at construction; addQuestionType uses the same key and can set it afterwards.
     */
    public QuestionSaveLoader(String type) {
        addRequestParams("type", type);
    }

    /** For a screen that sets the type later, with addQuestionType. */
    public QuestionSaveLoader() {
    }

    public void addQuestionType(String type) {
        addRequestParams("type", type);
    }

    /**
     * Pile reports carry the station and pile codes as s_code and p_code, alongside name and
     * content.
     */
    public void addPileQuestParams(String name, String content, String s_code, String p_code) {
        addRequestParams("name", name);
        addRequestParams("content", content);
        addRequestParams("s_code", s_code);
        addRequestParams("p_code", p_code);
    }

    public void addOtherQuestParams(String name, String content, List<String> image) {
        addRequestParams("name", name);
        addRequestParams("content", content);
        // A null list throws NullPointerException at size(). An empty list sends "[]", and
        // ["a","b"] is sent as that same array in text form.
        JSONArray array = new JSONArray();
        for (int i = 0; i < image.size(); i++) {
            array.put(image.get(i));
        }
        addRequestParams("image", array.toString());
    }

    /** The uploaded photos' addresses, sent as a JSON array string like addOtherQuestParams's. */
    public void addPileQuestParams(List<String> image) {
        JSONArray array = new JSONArray();
        for (String url : image) {
            array.put(url);
        }
        addRequestParams("image", array.toString());
    }

    @Override
    public String getApiUrl() {
        return "/questionfeedback/questionsave";
    }

    /**
     * 是否为Post请求
     */
    @Override
    protected boolean isPost() {
        return true;
    }

}
