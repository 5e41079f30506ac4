/*
 * TextView that applies the application-wide typeface MyApplication.tf from each of its three
 * constructors, so views built from XML or from code get the same font.
 */
package com.dortario.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dortario.myapplication.MyApplication;

public class mytextview extends TextView {
        
        public mytextview(Context context, AttributeSet attrs, int defStyle) {
                super(context, attrs, defStyle);
                init(context);
        }
        
        public mytextview(Context context, AttributeSet attrs) {
                super(context, attrs);
                init(context);
        }
        
        public mytextview(Context context) {
                super(context);
                init(context);
        }
        
        /**
         * 设置字体
         * @param context
         */
        private void init(Context context) {
                // Passing null, as happens when tf is not yet loaded, leaves the default typeface.
                this.setTypeface(MyApplication.tf);
        }
}
