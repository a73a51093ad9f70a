/*
 * Receives an element's detail result, its list of comments, and a single CommentResult for each
 * of three actions: setting a comment, favoriting and collecting.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.CommentResult;
import com.solvivel.app.model.response.ElementDetailResult;

import java.util.List;

public interface ElementDetailActivityView extends BaseView {

    void setCommentResult(CommentResult commentResult);

    void detail(ElementDetailResult detailResult);

    void commentList(List<CommentResult> data);

    /**
     * Both favoriteResult and collectionResult reuse CommentResult as their payload type.
     */
    void favoriteResult(CommentResult data);

    void collectionResult(CommentResult data);
}
