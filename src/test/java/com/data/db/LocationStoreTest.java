/*
 * Before each test, opens a DatabaseHelper on the store_test database and creates a table of three
 * text columns. Each test then drives LocationStore's static calls and reads rows back as string
 * arrays in column order.
 */
package com.data.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationStoreTest {
	private DatabaseHelper helper;
	private final TableSchema table = new TableSchema("recent", new String[] { "time", "name", "id" },
			new String[] { "varchar(10)", "varchar(10)", "varchar(10)" });

	@Before
	public void createTable() {
		helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "store_test");
		LocationStore.createTable(helper, table);
	}

	@Test
	public void rowsComeBackInColumnOrderAndOrdered() {
		LocationStore.insert(helper, table, new String[] { "2", "北京", "b" });
		LocationStore.insert(helper, table, new String[] { "3", "成都", "c" });
		LocationStore.insert(helper, table, new String[] { "1", "重庆", "a" });
		// queryAll returns rows in insertion order, each holding its values in the schema's column
		// order.
		assertArrayEquals(new String[] { "2", "北京", "b" }, LocationStore.queryAll(helper, table)[0]);
		// Ordering compares the text of time: with values 3, 2 and 1 sorted descending, the ids
		// come out c, b, a.
		String[][] newest = LocationStore.queryAllOrdered(helper, table, "time", "desc");
		assertEquals("c", newest[0][2]);
		assertEquals("a", newest[2][2]);
	}

	@Test
	public void saveReplacesTheSingleRow() {
		LocationStore.insert(helper, table, new String[] { "1", "重庆", "a" });
		LocationStore.insert(helper, table, new String[] { "2", "北京", "b" });
		LocationStore.save(helper, table, new String[] { "3", "成都", "c" });
		// save leaves only the row it writes, whatever rows were there before.
		assertArrayEquals(new String[][] { { "3", "成都", "c" } }, LocationStore.queryAll(helper, table));
	}

	@Test
	public void queryByColumnIsNullWhenAbsentAndDeleteRemovesTheMatch() {
		LocationStore.insert(helper, table, new String[] { "1", "重庆", "a" });
		// A key with no match yields null, not an empty array.
		assertNull(LocationStore.queryByColumn(helper, table, "id", "z"));
		assertEquals("重庆", LocationStore.queryByColumn(helper, table, "id", "a")[0][1]);
		LocationStore.deleteByColumn(helper, table, "id", "a");
		assertEquals(0, LocationStore.queryAll(helper, table).length);
	}

	@Test
	public void closedConnectionIsReopened() {
		// Closing the shared connection first checks that the next insert opens it again.
		helper.getDatabase().close();
		LocationStore.insert(helper, table, new String[] { "1", "重庆", "a" });
		assertEquals(1, LocationStore.queryAll(helper, table).length);
	}
}
