// Stand-in for the syntax-tree library's Block node (a field type of the syntax/ nodes).
package ast;

public class Block {
}
