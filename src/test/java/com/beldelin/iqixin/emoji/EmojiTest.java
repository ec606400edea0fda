/*
 * Parses a text holding two known face codes and one unknown code, and checks that picture spans
 * cover exactly the known codes while the string stays as given. It then wires a
 * FaceRelativeLayout to an EditText and clicks grid cells to insert a face at the cursor and
 * delete it again.
 */
package com.beldelin.iqixin.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Emoji codes in text become picture spans over the code text, and the face panel writes them into the input. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmojiTest {

    @Test
    public void knownCodesBecomeSpansAndTheTextKeepsTheCodes() {
        final SpannableString[] ready = new SpannableString[1];
        String text = "hi[微笑]x[没有这个][酷]";
        // ready[0] is read right after parse returns, so the callback has to run before that;
        // otherwise ready[0] is null and the next line fails.
        EmojiParser.getInstance().parse(RuntimeEnvironment.getApplication(), text, new ExpressionCallback() {
            @Override
            public void onExpressionReady(SpannableString s) {
                ready[0] = s;
            }
        });
        ImageSpan[] spans = ready[0].getSpans(0, ready[0].length(), ImageSpan.class);
        assertEquals(2, spans.length);
        assertEquals("[微笑]", spans[0].getSource());
        // In the first face's offsets, "hi" takes indexes 0 and 1, so the four-character code
        // spans from 2 up to 6, with the end exclusive.
        assertEquals(2, ready[0].getSpanStart(spans[0]));
        assertEquals(6, ready[0].getSpanEnd(spans[0]));
        assertEquals("[酷]", spans[1].getSource());
        assertNotEquals(0, FaceConversionUtil.getInstance().getEmojiResId(RuntimeEnvironment.getApplication(), "[酷]"));
        // The spans lie over the code text instead of replacing it, so toString gives back the
        // input unchanged.
        assertEquals(text, ready[0].toString());
    }

    @Test
    public void facePanelInsertsAtTheCursorAndDeletesAWholeFace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText edit = new EditText(activity);
        edit.setText("ab");
        // The cursor sits between a and b, which is where the first face goes.
        edit.setSelection(1);
        // The panel is built with a null AttributeSet; the test takes its first child to be the
        // face grid.
        FaceRelativeLayout panel = new FaceRelativeLayout(activity, null);
        panel.setEditText(edit);
        GridView grid = (GridView) panel.getChildAt(0);

        // Item 0 is the first face; the view argument is null, so the click handler has to work
        // from the position alone.
        grid.performItemClick(null, 0, 0);
        assertEquals("a[微笑]b", edit.getText().toString());
        assertEquals(1, edit.getText().getSpans(0, edit.length(), ImageSpan.class).length);

        // The last cell deletes the face before the cursor as a whole.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        // The delete removes every character of the code at once, which restores the two-letter
        // text.
        assertEquals("ab", edit.getText().toString());
    }
}
