package syntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tree.AstNode;

public class SyntaxTreeTest {
    @Test
    public void namedNodesKeepTheirNameAndAllAreTreeNodes() {
        NamedElement parameter = new Parameter("x");
        NamedElement type = new TypeDeclaration("T");
        assertEquals("x", parameter.name);
        assertEquals("T", type.name);
        Expression statement = new Statement();
        Expression literal = new Literal();
        for (Object node : new Object[] {parameter, type, statement, literal}) {
            assertTrue(node instanceof AstNode);
        }
    }
}
