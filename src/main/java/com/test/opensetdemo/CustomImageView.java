/*
 * Image view whose measured height follows from its measured width and two dimensions read from
 * its XML attributes.
 */
package com.test.opensetdemo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 按宽高比例缩放的图片
 */
@SuppressLint("AppCompatCustomView")
public class CustomImageView extends ImageView {
    public float aspectWidth;
    public float aspectHeight;


    public CustomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Index 0 is read as the width part and index 1 as the height part, and each defaults
            // to 0 when unset.
            TypedArray array = context.obtainStyledAttributes(attrs, R$styleable.attributeIds);
            aspectWidth = array.getDimension(0, 0);
            aspectHeight = array.getDimension(1, 0);
            array.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Height is width times aspectWidth / aspectHeight, so 16 and 9 with a 900 px width give
        // 16/9*900 = 1600. With neither value set, 0/0 is NaN and the int cast gives a height of
        // 0.
        float aspectRatio = aspectWidth / aspectHeight;
        setMeasuredDimension(width, (int) (aspectRatio * width));
    }
}
