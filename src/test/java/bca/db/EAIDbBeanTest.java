/*
 * Checks a deployed bean end to end: it creates and fills table t through setDataTransaction, then
 * selects one row by a bound parameter.
 */
package bca.db;

import java.util.*;

import javax.naming.InitialContext;

public class EAIDbBeanTest {
    public void testSetThenSelectData() throws Exception {
        EAIDb db = (EAIDb) new InitialContext().lookup("EAIDbBeanRemote");
        Vector sql = new Vector();
        sql.add("create table t(id int, name char)");
        sql.add("insert into t values(1, 'a'), (2, 'b')");
        // Counts sum to 2: 0 from the create plus 2 inserted rows.
        assert db.setDataTransaction("openejb:Resource/db", sql) == 2;
        Vector rows = db.getSelectData("openejb:Resource/db", "select * from t where id = ?", new Vector(Arrays.asList(2)));
        assert rows.toString().equals("[[2, b]]");
    }
}
