/*
 * Turns a language radio button choice into a call to setLanguage on the owning SettingsFragment
 * with "en" or "hi"; any other checked id does nothing.
 */
package app.ui;

import android.widget.RadioGroup;

import com.briderel.sarrasevn.R;

public final class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {
   public final SettingsFragment owner;

   public LanguageChangeListener(SettingsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      SettingsFragment fragment = this.owner;
      // requireActivity throws IllegalStateException if the fragment is no longer attached when
      // the choice changes.
      if (checkedId == R.id.langeng) {
         fragment.setLanguage(fragment.requireActivity(), "en");
      }

      fragment = this.owner;
      if (checkedId == R.id.langhindi) {
         fragment.setLanguage(fragment.requireActivity(), "hi");
      }

   }
}
