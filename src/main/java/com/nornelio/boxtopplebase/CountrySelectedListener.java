/*
 * Keeps the country chosen in the profile spinner on SelectProfile, storing both the country's
 * display name and its position so that a later profile update can compare and send them.
 */
package com.nornelio.boxtopplebase;

import android.view.View;
import android.widget.AdapterView;
import com.nornelio.boxtopple.ResArray;

class CountrySelectedListener implements AdapterView.OnItemSelectedListener
{
    CountrySelectedListener(SelectProfile paramSelectProfile)
    {
        this.profile = paramSelectProfile;
    }

    public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // The spinner position is used directly as an index into the countries array, so the
        // spinner's entries must follow that array's order.
        this.profile.countryName = this.profile.getBaseContext().getResources().getStringArray(ResArray.countries)[paramInt];
        this.profile.countryIndex = paramInt;
    }

    public void onNothingSelected(AdapterView<?> paramAdapterView)
    {
    }
    final SelectProfile profile;
}
