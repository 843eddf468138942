/*
 * Contract for a launchable entry that supplies a display name, a description and an Intent that
 * opens it.
 */
package com.elmero.formaldehyde.activity;

import android.content.Context;
import android.content.Intent;

public interface ActivityDescriptor {
    String NAME = "name";
    String DESCRIPTION = "desc";

    String getName();

    String getDescription();

    Intent createIntent(Context context);
}
