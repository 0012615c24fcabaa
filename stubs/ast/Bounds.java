// Stand-in for the syntax-tree library's Bounds node (a field type of the syntax/ nodes).
package ast;

public class Bounds {
}
