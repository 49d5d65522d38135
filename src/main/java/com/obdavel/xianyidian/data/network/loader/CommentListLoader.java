/*
 * Requests one page of comments for a single item from "/comment/list" and maps the reply onto
 * CommentListModel. The id is fixed at construction, and setRequestParams adds the page and page
 * size afterwards. The loader tells its HttpLoader base that page turning is on and caching is
 * off.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.CommentListModel;

/**
 * 描述：评论加载
 */
public class CommentListLoader extends HttpLoader<CommentListModel> {

    public CommentListLoader(String id) {
        super();
        addRequestParams("id", id);
    }

    /**
     * Both numbers are sent as decimal text, e.g. page 3 and pagesize 20 become "3" and "20".
     */
    public void setRequestParams(int page, int pagesize) {
        addRequestParams("page", String.valueOf(page));
        addRequestParams("pagesize", String.valueOf(pagesize));
    }

    @Override
    public String getApiUrl() {
        return "/comment/list";
    }

    @Override
    protected boolean needPageTurn() {
        return true;
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        // The anonymous subclass keeps the full generic type, so Jackson can still see it at
        // runtime.
        return new TypeReference<BaseModel<CommentListModel>>() {
        };
    }
}
