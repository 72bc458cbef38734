/*
 * Opens a message from MyNoticeActivity's list in MyNoticeJumpActivity, passing the News itself as
 * a Serializable extra.
 */
package com.iot.glb.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.iot.glb.bean.News;

/**
 * A tap on a message of MyNoticeActivity: a message with a page opens it in MyNoticeJumpActivity
 * (extra "news"); the others only show in the list. The footer row is ignored.
 */
class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final MyNoticeActivity activity;

    NoticeItemClickListener(MyNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past newsItems.size() are the footer: with 10 messages, position 10 is
        // skipped. A message whose url is empty is not opened.
        if (position < activity.newsItems.size()) {
            News news = activity.newsItems.get(position);
            if (!TextUtils.isEmpty(news.getUrl())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("news", news);
                activity.startActivity(MyNoticeJumpActivity.class, bundle);
            }
        }
    }
}
