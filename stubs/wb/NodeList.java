// Stand-in for kotlinx-coroutines' internal NodeList: the head of a job's node list.
package wb;

public class NodeList extends LockFreeLinkedListNode {
}
