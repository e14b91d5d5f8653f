// Stand-in for kotlinx-coroutines' internal NodeList (R8-renamed): the head of a job's node list.
package wb;

public class l1_2 extends bc.j_2 {
}
