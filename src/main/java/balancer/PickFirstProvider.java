/*
 * Subclass of zl.c_2 that adds no members of its own.
 */
package balancer;

import zl.c_2;

public final class PickFirstProvider extends c_2 {}
