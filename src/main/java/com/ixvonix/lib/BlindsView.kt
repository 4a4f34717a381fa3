package com.ixvonix.lib

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The shutter drawn over today's daily picture until its gift is opened. */
class BlindsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
