package com.quavalia.etoou.view;

import com.quavalia.etoou.util.MessageSender;

/**
 * Restaurant counterpart of LoadFirstPageTask; posts message 71.
 */
class LoadNextPageTask implements Runnable {
    final OrderSearchView owner;

    LoadNextPageTask(OrderSearchView view) {
        owner = view;
    }

    public void run() {
        MessageSender.send(owner.handler, 71, owner.repository.getGuideRestaurantConsumeList(String.valueOf(owner.page), owner.getScope(), owner.getStatus()));
    }
}
