/*
 * A TextView that puts highlighted tag labels in front of its text. mRawText holds the plain text
 * and mTags the labels, and withTags builds the shown text from both. Each setter rebuilds from
 * these two fields, so the result does not depend on call order and tags never stack.
 */
package com.fenvavik.apps.shared.component;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenvavik.apps.R;

import java.util.List;

/**
 * A title with small tag labels (e.g. "包邮") in front of its text. setText and setTags may come in
 * either order.
 */
public class TagTextView extends TextView {

    private List<String> mTags;
    /**
     * Holds the text without tags, so changing the tags rebuilds from it instead of from text that
     * already has tags in it.
     */
    private CharSequence mRawText;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        mTags = tags;
        // Calls super.setText directly, because the override would store the tagged text as
        // mRawText.
        super.setText(withTags(mRawText), BufferType.SPANNABLE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The TextView constructor may call this before mTags is set; withTags then returns the
        // text unchanged.
        mRawText = text;
        super.setText(withTags(text), type);
    }

    private CharSequence withTags(CharSequence text) {
        if (mTags == null || mTags.isEmpty()) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int red = getResources().getColor(R.color.red);
        for (String tag : mTags) {
            // Each label becomes " tag " with a red background, white text at 0.8 size; the extra
            // space after it sits outside the spans as a gap. Tags ["包邮"] and text "T" give " 包邮 "
            // highlighted, then " T".
            int start = builder.length();
            builder.append(" ").append(tag).append(" ");
            builder.setSpan(new BackgroundColorSpan(red), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(0.8f), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        if (text != null) {
            builder.append(text);
        }
        return builder;
    }
}
