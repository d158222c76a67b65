package app.menu;

import androidx.lifecycle.f0_2;

/**
 * Adds no members of its own.
 */
public final class MenuViewModel extends f0_2 {
}
