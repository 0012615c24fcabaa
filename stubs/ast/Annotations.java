// Stand-in for the syntax-tree library's Annotations node (a field type of the syntax/ nodes).
package ast;

public class Annotations {
}
