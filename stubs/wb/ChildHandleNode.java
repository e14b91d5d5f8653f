// Stand-in for kotlinx-coroutines' internal ChildHandleNode: a list node holding a child job.
package wb;

public class ChildHandleNode extends LockFreeLinkedListNode {
    public final ChildJob childJob;

    public ChildHandleNode(ChildJob childJob) {
        this.childJob = childJob;
    }
}
