package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/** The settings screen's ViewModel; the screen reads no state from it. */
public class SettingsViewModel extends ViewModel {
}
