/*
 * When an animation ends, puts the stored text into this.layout.l and sets its visibility to 4
 * (INVISIBLE), so the text is set but not shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.TextInputLayout;

public class TextErrorAnimatorListener extends AnimatorListenerAdapter {
    public final CharSequence text;
    public final TextInputLayout layout;

    public TextErrorAnimatorListener(TextInputLayout textInputLayout, CharSequence charSequence) {
        this.layout = textInputLayout;
        this.text = charSequence;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.layout.l.setText(this.text);
        this.layout.l.setVisibility(4);
    }
}
