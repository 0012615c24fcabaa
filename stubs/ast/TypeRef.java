// Stand-in for the syntax-tree library's TypeRef node (a field type of the syntax/ nodes).
package ast;

public class TypeRef {
}
