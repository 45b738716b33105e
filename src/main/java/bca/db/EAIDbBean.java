/*
 * Executes SQL against a DataSource found by JNDI name. Each supported query method funnels into
 * run, which binds positional parameters, executes once and returns either a Vector of row Vectors
 * or an Integer update count, which the caller casts to what it expects.
 */
package bca.db;

import java.sql.*;
import java.util.*;

import javax.ejb.*;
import javax.naming.InitialContext;
import javax.sql.DataSource;

@Stateless
public class EAIDbBean implements EAIDb {
    /** Runs sql on the system's DataSource: its rows, or its update count. */
    private Object run(String system, String sql, Vector params) {
        // system is the DataSource's JNDI name; the connection closes on exit, and any failure,
        // the lookup included, is rethrown as EJBException.
        try (Connection con = ((DataSource) new InitialContext().lookup(system)).getConnection()) {
            PreparedStatement st = con.prepareStatement(sql);
            // Vector element i binds to placeholder i+1, since JDBC parameters are 1-based.
            for (int i = 0; i < params.size(); i++) {
                st.setObject(i + 1, params.get(i));
            }
            // execute() is false for updates and DDL, so the update count is returned instead of
            // rows.
            if (!st.execute()) {
                return st.getUpdateCount();
            }
            ResultSet rs = st.getResultSet();
            Vector rows = new Vector();
            while (rs.next()) {
                Vector row = new Vector();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    row.add(rs.getObject(i));
                }
                rows.add(row);
            }
            return rows;
        } catch (Exception e) {
            throw new EJBException(e);
        }
    }

    public Vector callStoreProcedure(String system, String storedProcedure, Hashtable params) { throw new UnsupportedOperationException(); }

    public Vector callStoreProcedure(String system, String schema, String storedProcedure, Hashtable params) { throw new UnsupportedOperationException(); }

    public String callStoreProcedureXML(String system, String storedProcedure, String[] params) { throw new UnsupportedOperationException(); }

    public String callStoreProcedureXML(String system, String schema, String storedProcedure, String[] params) { throw new UnsupportedOperationException(); }

    public Vector getSelectData(String system, String selectQueryName, Vector params) { return (Vector) run(system, selectQueryName, params); }

    /**
     * Treats the first element as the SQL and removes it from the caller's Vector, so ["select *
     * from t where id = ?", 2] runs with params [2].
     */
    public Vector getSelectData(String system, Vector params) { return getSelectData(system, (String) params.remove(0), params); }

    public int setDataTransaction(String system, Vector queries) {
        int count = 0;
        for (Object sql : queries) {
            // Each statement runs without parameters and the counts are summed, so a create (0)
            // then a two-row insert (2) gives 2.
            count += (Integer) run(system, (String) sql, new Vector());
        }
        return count;
    }

    public int setDataTransaction(String system, String storedProcedure, Vector params) { throw new UnsupportedOperationException(); }

    public Vector getResultESBDB(String system, String queryName, Vector params) { return getSelectData(system, queryName, params); }

    public Vector getResultESBDB(String system, String storedProcedure, String queryName, Vector params) { throw new UnsupportedOperationException(); }
}
