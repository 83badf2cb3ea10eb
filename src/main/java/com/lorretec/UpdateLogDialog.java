package com.lorretec;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;

/**
 * Static changelog dialog whose text is built as successive segments appended into one TextView.
 */
public final class UpdateLogDialog extends BaseDialog {
    public UpdateLogDialog(Context context) {
        super(context);
        setContentView(2131558471);
        TextView textView = (TextView) findViewById(2131362563);
        SpanUtils spanUtils = new SpanUtils(textView);
        spanUtils.OooO0O0();
        spanUtils.OooOo0o = 0;
        // Only this first segment sets the extra flag and the red color; the later segments set
        // just their text.
        spanUtils.OooO0O0 = "月光影视仓";
        spanUtils.OooOOO0 = true;
        spanUtils.OooO0Oo = Color.RED;
        spanUtils.OooO0O0();
        spanUtils.OooOo0o = 0;
        spanUtils.OooO0O0 = "5.0.14更新日志:";
        spanUtils.OooO0O0();
        spanUtils.OooOo0o = 0;
        spanUtils.OooO0O0 = "\n";
        spanUtils.OooO0O0();
        spanUtils.OooOo0o = 0;
        spanUtils.OooO0O0 = "1、修复zb闪退问题\n2、修复弹幕造成的闪退问题\n3、完善玩偶中文字幕，仅media3(EXO)播放器支持\n4、修复去广告导致视频无法播放问题\n5、升级media3到1.2.0\n\n";
        spanUtils.OooO0OO();
    }
}
