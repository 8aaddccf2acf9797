/*
 * Adds chain constraints from a constraint layout container to a linear solver system. applyChains
 * picks the horizontal or vertical chain array and an anchor offset of 0 or 2, calls define on
 * each ChainHead, and then either tries Optimizer's chain path or goes straight to applyChain.
 * applyChain reads the head's precomputed widgets and weights and walks the chain once, adding
 * per-link and wrap-content constraints. It then adds weighted match-constraint rows and
 * style-specific centering for packed, spread or spread-inside chains. Every anchor access uses
 * mListAnchors[offset + 0] for the begin side and mListAnchors[offset + 1] for the end side.
 */
package unnamed;

import android.support.constraint.solver.ArrayRow;
import android.support.constraint.solver.LinearSystem;
import android.support.constraint.solver.SolverVariable;
import android.support.constraint.solver.widgets.ChainHead;
import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;
import android.support.constraint.solver.widgets.ConstraintWidgetContainer;
import android.support.constraint.solver.widgets.Optimizer;

import java.util.ArrayList;

public class ChainConstraintHelper
{
    public static void applyChains(final ConstraintWidgetContainer container, final LinearSystem system,
            final int orientation)
    {
        // offset selects the anchor pair for this orientation: indexes 0 and 1 when horizontal, 2
        // and 3 otherwise. applyChain relies on the same layout.
        int offset;
        final int chainsSize;
        final ChainHead[] chains;
        if (orientation == ConstraintWidget.HORIZONTAL)
        {
            offset = 0;
            chainsSize = container.mHorizontalChainsSize;
            chains = container.mHorizontalChainsArray;
        }
        else
        {
            offset = 2;
            chainsSize = container.mVerticalChainsSize;
            chains = container.mVerticalChainsArray;
        }
        for (int i = 0; i < chainsSize; i++)
        {
            final ChainHead first = chains[i];
            // define is called on each head before either path reads its fields.
            first.define();
            // With chain optimization enabled the optimized path runs first, and applyChain runs
            // only when applyChainOptimized returns false; without the flag, applyChain always
            // runs.
            if (container.optimizeFor(Optimizer.OPTIMIZATION_CHAIN))
            {
                boolean done = Optimizer.applyChainOptimized(container, system, orientation, offset,
                        first);
                if (!done)
                {
                    applyChain(container, system, orientation, offset, first);
                }
            }
            else
            {
                applyChain(container, system, orientation, offset, first);
            }
        }
    }

    /**
     * Adds all solver constraints for one chain. The caller must pass the offset that matches
     * orientation and a head whose fields are already set, as applyChains does after define. The
     * method returns early after the packed branch, or when there is no visible widget, and then
     * skips the final centering.
     */
    public static void applyChain(final ConstraintWidgetContainer container, final LinearSystem system,
            final int orientation, final int offset, final ChainHead chainHead)
    {
        ConstraintWidget first = chainHead.mFirst;
        final ConstraintWidget last = chainHead.mLast;
        final ConstraintWidget firstVisibleWidget = chainHead.mFirstVisibleWidget;
        final ConstraintWidget lastVisibleWidget = chainHead.mLastVisibleWidget;
        final ConstraintWidget head = chainHead.mHead;
        float totalWeight = chainHead.mTotalWeight;
        final ConstraintWidget mFirstMatchConstraintWidget = chainHead.mFirstMatchConstraintWidget;
        final ConstraintWidget mLastMatchConstraintWidget = chainHead.mLastMatchConstraintWidget;
        ConstraintWidgetContainer parent = container;
        // wrapContent is true when the container itself wraps content along this orientation; it
        // adds bounds that keep the chain widgets inside the container.
        final boolean wrapContent = parent.mListDimensionBehaviors[orientation]
                == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        // The style flags are read from the head widget only; the styles of the other chain
        // members are not consulted.
        boolean chainSpread = false;
        boolean chainSpreadInside = false;
        boolean chainPacked = false;
        if (orientation == ConstraintWidget.HORIZONTAL)
        {
            chainSpread = head.mHorizontalChainStyle == ConstraintWidget.CHAIN_SPREAD;
            chainSpreadInside = head.mHorizontalChainStyle == ConstraintWidget.CHAIN_SPREAD_INSIDE;
            chainPacked = head.mHorizontalChainStyle == ConstraintWidget.CHAIN_PACKED;
        }
        else
        {
            chainSpread = head.mVerticalChainStyle == ConstraintWidget.CHAIN_SPREAD;
            chainSpreadInside = head.mVerticalChainStyle == ConstraintWidget.CHAIN_SPREAD_INSIDE;
            chainPacked = head.mVerticalChainStyle == ConstraintWidget.CHAIN_PACKED;
        }
        boolean done = false;
        ConstraintWidget widget = first;
        // First pass: follows the chain from first along its mutual links, one widget per
        // iteration, and adds the begin-side constraints of each widget.
        while (!done)
        {
            ConstraintAnchor begin = widget.mListAnchors[offset + 0];
            int strength = 1;
            // Strength starts at 1 and becomes 4 for a chain that neither wraps nor packs. Packed
            // members after the first and first visible widget get 6, and spread chains inside
            // wrap content get 4. Example: in a packed, non-wrapping chain the first widget keeps
            // 1 and a third widget gets 6.
            if (!wrapContent && !chainPacked)
            {
                strength = 4;
            }
            int margin = begin.getMargin();
            // For later widgets the begin target is an anchor on the previous widget, so both
            // margins add: margins of 8 and 4 give a gap of 12.
            if (begin.mTarget != null && widget != first)
            {
                margin += begin.mTarget.getMargin();
            }
            if (chainPacked && widget != first && widget != firstVisibleWidget)
            {
                strength = 6;
            }
            else if (chainSpread && wrapContent)
            {
                strength = 4;
            }
            if (begin.mTarget != null)
            {
                // Each linked begin anchor gets a lower bound at its target plus the margin,
                // passed 5 for the first visible widget and 6 for the rest. It also gets an
                // equality at the strength chosen above.
                if (widget == firstVisibleWidget)
                {
                    system.addGreaterThan(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin,
                            5);
                }
                else
                {
                    system.addGreaterThan(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin,
                            6);
                }
                system.addEquality(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, strength);
            }
            if (wrapContent)
            {
                // In wrap content, a visible match-constraint widget has its end held at or after
                // its begin, so its size cannot go negative. Every widget's begin also stays at or
                // after the container's begin.
                if (widget.getVisibility() != ConstraintWidget.GONE
                        && widget.mListDimensionBehaviors[orientation]
                        == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT)
                {
                    final ConstraintAnchor[] mListAnchors = widget.mListAnchors;
                    system.addGreaterThan(mListAnchors[offset + 1].mSolverVariable,
                            mListAnchors[offset + 0].mSolverVariable, 0, 5);
                }
                system.addGreaterThan(widget.mListAnchors[offset + 0].mSolverVariable, container.mListAnchors[
                                offset + 0].mSolverVariable, 0,
                        6);
            }

            // The walk continues only when the owner of the end anchor's target links back to this
            // widget through its own begin anchor; a one-way link or a missing target ends the
            // pass.
            final ConstraintAnchor end = widget.mListAnchors[offset + 1].mTarget;
            ConstraintWidget next = null;
            if (end != null)
            {
                final ConstraintWidget o = end.mOwner;
                if (o.mListAnchors[offset + 0].mTarget != null
                        && o.mListAnchors[offset + 0].mTarget.mOwner == widget)
                {
                    next = o;
                }
            }
            if (next != null)
            {
                widget = next;
            }
            else
            {
                done = true;
            }
        }
        // Keeps the last visible widget's end before the last widget's end target, with the margin
        // negated for addLowerThan. This runs only when the chain's end is linked.
        if (lastVisibleWidget != null && last.mListAnchors[offset + 1].mTarget != null)
        {
            final ConstraintAnchor begin = lastVisibleWidget.mListAnchors[offset + 1];
            final ConstraintAnchor end = last.mListAnchors[offset + 1].mTarget;
            final int margin = -begin.getMargin();
            system.addLowerThan(begin.mSolverVariable, end.mSolverVariable, margin, 5);
        }
        // In wrap content the container's end must lie at least the last widget's end margin past
        // that widget's end, so the container grows to hold the chain.
        if (wrapContent)
        {
            system.addGreaterThan(container.mListAnchors[offset + 1].mSolverVariable, last.mListAnchors[
                            offset + 1].mSolverVariable,
                    last.mListAnchors[offset + 1].getMargin(), 6);
        }
        final ArrayList<ConstraintWidget> mWeightedMatchConstraintsWidgets = chainHead
                .mWeightedMatchConstraintsWidgets;
        if (mWeightedMatchConstraintsWidgets != null)
        {
            final int count = mWeightedMatchConstraintsWidgets.size();
            // Weighted rows need at least two widgets, so a single match-constraint widget gets
            // none here.
            if (count > 1)
            {
                float totalWeights = totalWeight;
                // When some weights are undefined and none are complex, each widget counts as
                // weight 1, so the total becomes the match-widget count.
                if (chainHead.mHasUndefinedWeights && !chainHead.mHasComplexMatchWeights)
                {
                    totalWeights = chainHead.mWidgetsMatchCount;
                }

                ConstraintWidget previous = null;
                float lastWeight = 0;
                for (int i = 0; i < count; i++)
                {
                    final ConstraintWidget w = mWeightedMatchConstraintsWidgets.get(i);
                    float currentWeight = w.mWeight[orientation];
                    // For a negative weight with complex weights present, the widget's end is
                    // pinned to its begin at strength 4 and the widget takes no part in the weight
                    // rows. Without complex weights it counts as weight 1.
                    if (currentWeight < 0)
                    {
                        if (chainHead.mHasComplexMatchWeights)
                        {
                            final ConstraintAnchor[] mListAnchors = w.mListAnchors;
                            system.addEquality(mListAnchors[offset + 1].mSolverVariable,
                                    mListAnchors[offset + 0].mSolverVariable, 0, 4);
                            continue;
                        }
                        else
                        {
                            currentWeight = 1;
                        }
                    }
                    // A zero weight fixes the widget's size at zero through an equality at
                    // strength 6. The widget is left out of the weight rows, so previous and
                    // lastWeight keep their values.
                    if (currentWeight == 0)
                    {
                        final ConstraintAnchor[] mListAnchors = w.mListAnchors;
                        system.addEquality(mListAnchors[offset + 1].mSolverVariable,
                                mListAnchors[offset + 0].mSolverVariable, 0, 6);
                    }
                    else
                    {
                        // Each weighted widget after the first is tied to the previous weighted
                        // one by a row built from both weights and the total. Example: two
                        // undefined weights without complex ones become 1 and 1, totalWeights is
                        // the match count, and one row is added with weights 1 and 1.
                        if (previous != null)
                        {
                            final SolverVariable begin = previous.mListAnchors[offset + 0].mSolverVariable;
                            final SolverVariable beginNext = previous.mListAnchors[offset + 1].mSolverVariable;

                            final SolverVariable end = w.mListAnchors[offset + 0].mSolverVariable;
                            final SolverVariable endNext = w.mListAnchors[offset + 1].mSolverVariable;
                            final ArrayRow row = system.createRow();
                            row.createRowEqualMatchDimensions(lastWeight, totalWeights, currentWeight,
                                    begin, beginNext, end, endNext);
                            system.addConstraint(row);
                            // add the constraint between two chain elements with matching dimensions
                        }
                        previous = w;
                        lastWeight = currentWeight;
                    }
                }
            }
        }
        // packed chain, or a chain with a single visible widget
        if (firstVisibleWidget != null
                && (firstVisibleWidget == lastVisibleWidget || chainPacked))
        {
            // By default the span is the whole chain, from first's begin to last's end, targeting
            // whatever those anchors link to, or null when they are unlinked.
            ConstraintAnchor beginAnchor = first.mListAnchors[offset + 0];
            ConstraintAnchor endAnchor = last.mListAnchors[offset + 1];
            SolverVariable beginTarget = first.mListAnchors[offset + 0].mTarget != null
                    ? first.mListAnchors[offset + 0].mTarget.mSolverVariable : null;
            SolverVariable endTarget = last.mListAnchors[offset + 1].mTarget != null
                    ? last.mListAnchors[offset + 1].mTarget.mSolverVariable : null;
            // With a single visible widget, that widget's own anchors replace the chain ends,
            // while the targets stay the chain's outer targets.
            if (firstVisibleWidget == lastVisibleWidget)
            {
                beginAnchor = firstVisibleWidget.mListAnchors[offset + 0];
                endAnchor = firstVisibleWidget.mListAnchors[offset + 1];
            }
            // Centering needs both outer targets, so a chain unlinked on either side gets none
            // from this branch. The head's bias for this orientation replaces the 0.5 default.
            if (beginTarget != null && endTarget != null)
            {
                float bias = 0.5f;
                if (orientation == ConstraintWidget.HORIZONTAL)
                {
                    bias = chainHead.mHead.mHorizontalBiasPercent;
                }
                else
                {
                    bias = chainHead.mHead.mVerticalBiasPercent;
                }
                int beginMargin = beginAnchor.getMargin();
                int endMargin = endAnchor.getMargin();
                system.addCentering(beginAnchor.mSolverVariable, beginTarget, beginMargin, bias, endTarget,
                        endAnchor.mSolverVariable, endMargin, 5);
            }
        }
        else if (chainSpread && firstVisibleWidget != null)
        {
            // fixedChain holds when the chain's widget count equals its match-widget count and
            // that count is above zero; centering then uses strength 6, otherwise 4.
            final int visibleWidgets = chainHead.mWidgetsMatchCount;
            boolean fixedChain = visibleWidgets > 0 && chainHead.mWidgetsCount == visibleWidgets;
            widget = firstVisibleWidget;
            ConstraintWidget previousVisible = widget;
            // Spread pass: visits widgets through mNextChainWidget, skipping gone ones, and
            // centers each between the previous visible widget and the next visible one. Example:
            // for A, B gone, C, A is centered between the chain's begin target and C's begin, then
            // C between A's end and last's end target.
            while (widget != null)
            {
                ConstraintWidget nextWidget = widget.mNextChainWidget[orientation];
                while (nextWidget != null && nextWidget.getVisibility() == ConstraintWidget.GONE)
                {
                    nextWidget = nextWidget.mNextChainWidget[orientation];
                }
                // A widget is constrained only when it has a visible successor or is the last
                // visible widget.
                if (nextWidget != null || widget == lastVisibleWidget)
                {
                    final ConstraintAnchor beginAnchor = widget.mListAnchors[offset + 0];
                    final SolverVariable begin = beginAnchor.mSolverVariable;
                    SolverVariable beginTarget = beginAnchor.mTarget != null
                            ? beginAnchor.mTarget.mSolverVariable : null;
                    // After the first step, beginTarget is the previous visible widget's end. The
                    // first visible widget uses the first widget's begin target instead, so
                    // leading gone widgets are bridged.
                    if (previousVisible != widget)
                    {
                        beginTarget = previousVisible.mListAnchors[offset + 1].mSolverVariable;
                    }
                    else if (widget == firstVisibleWidget && previousVisible == widget)
                    {
                        beginTarget = first.mListAnchors[offset + 0].mTarget != null
                                ? first.mListAnchors[offset + 0].mTarget.mSolverVariable : null;
                    }

                    int beginMargin = beginAnchor.getMargin();
                    int endMargin = widget.mListAnchors[offset + 1].getMargin();
                    final ConstraintAnchor endAnchor;
                    final SolverVariable endTarget;
                    final SolverVariable end;
                    if (nextWidget != null)
                    {
                        endAnchor = nextWidget.mListAnchors[offset + 0];
                        endTarget = endAnchor.mSolverVariable;
                        end = widget.mListAnchors[offset + 1].mSolverVariable;
                    }
                    else
                    {
                        // end of the chain
                        endAnchor = last.mListAnchors[offset + 1].mTarget;
                        endTarget = endAnchor != null ? endAnchor.mSolverVariable : null;
                        end = widget.mListAnchors[offset + 1].mSolverVariable;
                    }
                    // Each gap's margin is the sum of this widget's margin and the neighbour's
                    // margin.
                    if (endAnchor != null)
                    {
                        endMargin += endAnchor.getMargin();
                    }
                    if (previousVisible != null)
                    {
                        beginMargin += previousVisible.mListAnchors[offset + 1].getMargin();
                    }

                    // Centering is skipped when any of the four variables is missing, such as at
                    // an unlinked chain end.
                    if (begin != null && beginTarget != null && endTarget != null && end != null)
                    {
                        // At the chain's visible ends only the widget's own outer margin counts,
                        // replacing the sum built above.
                        if (widget == firstVisibleWidget)
                        {
                            beginMargin = firstVisibleWidget.mListAnchors[offset + 0].getMargin();
                        }
                        if (widget == lastVisibleWidget)
                        {
                            endMargin = lastVisibleWidget.mListAnchors[offset + 1].getMargin();
                        }
                        system.addCentering(begin, beginTarget, beginMargin, 0.5f, endTarget,
                                end,
                                endMargin, fixedChain ? 6 : 4);
                    }
                }
                // previousVisible advances only onto visible widgets, and nextWidget never points
                // at a gone widget.
                if (widget.getVisibility() != ConstraintWidget.GONE)
                {
                    previousVisible = widget;
                }
                widget = nextWidget;
            }
        }
        else if (chainSpreadInside && firstVisibleWidget != null)
        {
            // Spread-inside pass: the first and last visible widgets are left to the pins added
            // after the loop. Only inner widgets are centered, between the previous visible
            // widget's end and the next widget's begin anchor.
            final int visibleWidgets = chainHead.mWidgetsMatchCount;
            final boolean fixedChain = visibleWidgets > 0 && chainHead.mWidgetsCount == visibleWidgets;
            widget = firstVisibleWidget;
            ConstraintWidget previousVisible = widget;
            while (widget != null)
            {
                ConstraintWidget nextWidget = widget.mNextChainWidget[orientation];
                while (nextWidget != null && nextWidget.getVisibility() == ConstraintWidget.GONE)
                {
                    nextWidget = nextWidget.mNextChainWidget[orientation];
                }
                if (widget == firstVisibleWidget || widget == lastVisibleWidget || nextWidget == null)
                {
                    // in that case, we're either at the end of the chain, or the end of the visible chain, so we ignore that widget
                    if (widget.getVisibility() != ConstraintWidget.GONE)
                    {
                        previousVisible = widget;
                    }
                    widget = nextWidget;
                    continue;
                }
                // When the successor is the last visible widget, the walk stops after this widget,
                // and the end side then uses this widget's own end anchor and its target.
                if (nextWidget == lastVisibleWidget)
                {
                    // also ends the loop
                    nextWidget = null;
                }
                final ConstraintAnchor beginAnchor = widget.mListAnchors[offset + 0];
                final SolverVariable begin = beginAnchor.mSolverVariable;
                SolverVariable beginTarget = beginAnchor.mTarget != null ? beginAnchor.mTarget.mSolverVariable : null;
                // The begin anchor's own target is overwritten, so inner widgets always center
                // from the previous visible widget's end.
                beginTarget = previousVisible.mListAnchors[offset + 1].mSolverVariable;
                int beginMargin = beginAnchor.getMargin();
                int endMargin = widget.mListAnchors[offset + 1].getMargin();
                final ConstraintAnchor endAnchor;
                final SolverVariable end, endTarget;
                if (nextWidget != null)
                {
                    endAnchor = nextWidget.mListAnchors[offset + 0];
                    end = endAnchor.mSolverVariable;
                    endTarget = endAnchor.mTarget != null ? endAnchor.mTarget.mSolverVariable : null;
                }
                else
                {
                    endAnchor = widget.mListAnchors[offset + 1].mTarget;
                    end = endAnchor != null ? endAnchor.mSolverVariable : null;
                    endTarget = widget.mListAnchors[offset + 1].mSolverVariable;
                }
                if (endAnchor != null)
                {
                    endMargin += endAnchor.getMargin();
                }
                if (previousVisible != null)
                {
                    beginMargin += previousVisible.mListAnchors[offset + 1].getMargin();
                }
                final int strength = fixedChain ? 6 : 4;
                if (begin != null && beginTarget != null && end != null && endTarget != null)
                {
                    system.addCentering(begin, beginTarget, beginMargin, 0.5f, end, endTarget,
                            endMargin, strength);
                }
                // If the centered widget is gone, previousVisible keeps its value instead of
                // moving to that widget.
                if (widget.getVisibility() == ConstraintWidget.GONE)
                {
                    widget = previousVisible;
                }
                previousVisible = widget;
                widget = nextWidget;
            }
            // After the loop the outer visible widgets are pinned at strength 5. The first visible
            // widget's begin is pinned to the chain's begin target plus its margin, and the last
            // visible widget's end to the chain's end target minus its margin. A lone visible
            // widget is centered between both targets instead.
            final ConstraintAnchor begin = firstVisibleWidget.mListAnchors[offset + 0];
            final ConstraintAnchor beginTarget = first.mListAnchors[offset + 0].mTarget;
            final ConstraintAnchor end = lastVisibleWidget.mListAnchors[offset + 1];
            final ConstraintAnchor endTarget = last.mListAnchors[offset + 1].mTarget;
            if (beginTarget != null)
            {
                if (firstVisibleWidget != lastVisibleWidget)
                {
                    system.addEquality(begin.mSolverVariable, beginTarget.mSolverVariable, begin.getMargin(), 5);
                }
                else if (endTarget != null)
                {
                    system.addCentering(begin.mSolverVariable, beginTarget.mSolverVariable, begin.getMargin(), 0.5f,
                            end.mSolverVariable, endTarget.mSolverVariable, end.getMargin(), 5);
                }
            }
            if (endTarget != null && firstVisibleWidget != lastVisibleWidget)
            {
                system.addEquality(end.mSolverVariable, endTarget.mSolverVariable, -end.getMargin(), 5);
            }
        }
        // Packed chains, and chains of any other style, stop here; spread and spread-inside chains
        // go on to a final centering of the visible span.
        if (!chainSpread && !chainSpreadInside)
        {
            return;
        }
        // Without a visible widget there is nothing to center.
        if (firstVisibleWidget == null)
        {
            return;
        }
        ConstraintAnchor begin = firstVisibleWidget.mListAnchors[offset + 0];
        ConstraintAnchor end = lastVisibleWidget.mListAnchors[offset + 1];
        SolverVariable beginTarget = begin.mTarget != null ? begin.mTarget.mSolverVariable : null;
        SolverVariable endTarget = end.mTarget != null ? end.mTarget.mSolverVariable : null;
        // If the last widget is gone, the end target comes from the last widget's end link, or is
        // null, which skips the centering.
        if (last != lastVisibleWidget)
        {
            // we end on a gone widget, so we should use its equivalent constraint
            final ConstraintAnchor anchor = last.mListAnchors[offset + 1];
            if (anchor.mTarget != null)
            {
                endTarget = anchor.mTarget.mSolverVariable;
            }
            else
            {
                endTarget = null;
            }
        }
        if (firstVisibleWidget == lastVisibleWidget)
        {
            begin = firstVisibleWidget.mListAnchors[offset + 0];
            end = firstVisibleWidget.mListAnchors[offset + 1];
        }
        // The visible span is centered at bias 0.5 with strength 5, using the last visible
        // widget's end margin.
        if (beginTarget != null && endTarget != null)
        {
            float bias = 0.5f;
            int beginMargin = begin.getMargin();
            int endMargin;
            if (lastVisibleWidget != null)
            {
                endMargin = lastVisibleWidget.mListAnchors[offset + 1].getMargin();
            }
            else
            {
                endMargin = last.mListAnchors[offset + 1].getMargin();
            }
            system.addCentering(begin.mSolverVariable, beginTarget, beginMargin, bias, endTarget, end.mSolverVariable,
                    endMargin, 5);
        }
    }
}
