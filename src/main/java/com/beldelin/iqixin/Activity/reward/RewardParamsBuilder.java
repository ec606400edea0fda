/*
 * Share provider that collects share fields into an InfoItem2 and hands it to WeiboShare. Each
 * setter fills one field and returns this, so calls can chain. share should come last, since it
 * sends whatever has been set at that moment. setType stores the scene, and setImageUrl stores a
 * thumbnail path.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Context;

import com.beldelin.iqixin.weibo.WeiboShare;
import com.beldelin.iqixin.share.InfoItem2;

public class RewardParamsBuilder extends ShareProvider {

    /**
     * One params object per builder, reused by every share call.
     */
    InfoItem2 params = new InfoItem2();
    public RewardParamsBuilder(Context context) {
        super(context);
    }

    @Override
    public ShareProvider setId(int id) {
        this.params.setId(id);
        return this;
    }

    @Override
    public ShareProvider setDescription(String description) {
        params.setDescription(description);
        return this;
    }

    @Override
    public void share() {
        WeiboShare.share(context, params);
    }

    @Override
    public ShareProvider setType(int type) {
        params.setScene(type);
        return this;
    }

    @Override
    public ShareProvider setTitle(String title) {
        this.params.setTitle(title);
        return this;
    }

    @Override
    public ShareProvider setImageUrl(String imageUrl) {
        this.params.setThumbPath(imageUrl);
        return this;
    }

    @Override
    public ShareProvider setUrl(String url) {
        this.params.setUrl(url);
        return this;
    }
}
