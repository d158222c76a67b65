/*
 * Balancer policy named "pick_first" whose two callback overrides do nothing.
 */
package balancer;

public final class PickFirstPolicy extends zl.a_2 {
    @Override // zl.a_2
    public final void x() {
    }

    @Override // zl.a_2
    public final void y() {
    }

    @Override // zl.a_2
    public final String w() {
        // Fixed name of this policy.
        return "pick_first";
    }
}
