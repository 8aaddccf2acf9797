/*
 * For one tag, copies the rule lists mapped to it into the caller's added and removed sets. The
 * four maps are stored as given, so later changes to them are seen by dispatch.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzru;
import com.google.android.gms.internal.measurement.zzry;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RuleSetDispatcher implements MeasurementCallback
{
    public final Map addedRules;
    public final Map addedTags;
    public final Map removedRules;
    public final Map removedTags;

    public RuleSetDispatcher(final RuleMapBuilder service,
              final Map addedRules,
              final Map addedTags,
              final Map removedRules,
              final Map removedTags)
    {
        this.addedRules = addedRules;
        this.addedTags = addedTags;
        this.removedRules = removedRules;
        this.removedTags = removedTags;
    }

    @Override
    public final void dispatch(zzry tag, Set<zzru> added, Set<zzru> removed, FunctionProvider functionProvider)
    {
        List list = (List) this.addedRules.get(tag);
        this.addedTags.get(tag);
        // With no list for the tag, the set is left unchanged and the function provider is not
        // called.
        if (list != null)
        {
            added.addAll(list);
            functionProvider.getQuaternarySz();
        }
        List removedList = (List) this.removedRules.get(tag);
        this.removedTags.get(tag);
        // Removed rules are handled the same way as added ones, whether or not the tag had any
        // added rules.
        if (removedList != null)
        {
            removed.addAll(removedList);
            functionProvider.getTertiarySz();
        }
    }
}
