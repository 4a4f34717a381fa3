package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/** The settings screen's view model; the screen reads its rows from MiscPref. */
public final class SettingsViewModel extends ViewModel {
}
