// Stand-in for the media player SDK's media event payload (bundled under com.ixvonix.lib).
package com.ixvonix.lib;

public final class MediaEventData {
}
