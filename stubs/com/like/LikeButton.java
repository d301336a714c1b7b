// Stand-in for the LikeButton library's button: a tap toggles it and tells the listener; setLiked
// sets the state without telling. Liked shows red, not liked grey.
package com.like;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LikeButton extends AppCompatImageView {
    private OnLikeListener listener;
    private boolean liked;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener == null) return;
            if (liked) listener.liked(this);
            else listener.unLiked(this);
        });
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        setImageDrawable(new ColorDrawable(liked ? 0xFFE53935 : 0xFF9E9E9E));
    }

    public boolean isLiked() {
        return liked;
    }
}
