/*
 * Follows one transform animation of a view and keeps the view's transform tags in step with it.
 * On pause it stores the matrix from matrixProvider, and on resume it hands the view to
 * ChangeTransform.b. On end, unless the animation was cancelled, it either stores the parent
 * matrix or clears both tags. In every case it then resets the view's animation matrix and calls
 * viewCallback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.support.transition.ChangeTransform;
import android.support.transition.R;
import android.view.View;

public class TransformAnimatorListener extends AnimatorListenerAdapter {
	/**
	 * Set on cancel, because the framework still calls onAnimationEnd after a cancel, and the
	 * final state must not be stored then.
	 */
	public boolean cancelled;
	/**
	 * applyMatrix copies values into this object, so the tag never shares the caller's matrix
	 * instance.
	 */
	public Matrix currentMatrix = new Matrix();

	public final ChangeTransform transform;
	public final boolean parentMatrixEnabled;
	public final Matrix parentMatrix;
	public final View view;
	public final ChangeTransform.c viewCallback;
	public final ChangeTransform.b matrixProvider;

	public TransformAnimatorListener(ChangeTransform transform, boolean parentMatrixEnabled, Matrix parentMatrix, View view, ChangeTransform.c viewCallback, ChangeTransform.b matrixProvider) {
		this.transform = transform;
		this.parentMatrixEnabled = parentMatrixEnabled;
		this.parentMatrix = parentMatrix;
		this.view = view;
		this.viewCallback = viewCallback;
		this.matrixProvider = matrixProvider;
	}



	public final void applyMatrix(Matrix matrix) {
		currentMatrix.set(matrix);
		view.setTag(R.id.transition_transform, currentMatrix);
		viewCallback.a(view);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		cancelled = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (!cancelled) {
			// The parent matrix is kept only when it is enabled and ChangeTransform.a agrees.
			// Otherwise both the transform and parent-matrix tags are removed.
			if (parentMatrixEnabled && ChangeTransform.a(transform)) {
				applyMatrix(parentMatrix);
			} else {
				view.setTag(R.id.transition_transform, null);
				view.setTag(R.id.parent_matrix, null);
			}
		}
		// Runs for both finished and cancelled animations, so the view never keeps a leftover
		// animation matrix.
		ViewMatrixHelper.setAnimationMatrix(view, null);
		viewCallback.a(view);
	}

	@Override
	public void onAnimationPause(Animator animation) {
		Matrix currentMatrix = matrixProvider.a();
		applyMatrix(currentMatrix);
	}

	@Override
	public void onAnimationResume(Animator animation) {
		ChangeTransform.b(view);
	}
}
