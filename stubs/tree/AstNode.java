// Stand-in for the syntax-tree library's base node (the type every syntax/ node extends).
package tree;

public abstract class AstNode {
}
