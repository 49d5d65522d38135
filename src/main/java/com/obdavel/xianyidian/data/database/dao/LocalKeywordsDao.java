/*
 * Manages the DBLocalKeywords table: single and batch inserts, a fuzzy search over six text
 * columns, a full delete and a row count. Each method gets the Dao from the constructor. SQL
 * failures are printed and replaced by a sentinel: -1, 0 or null.
 */
package com.obdavel.xianyidian.data.database.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.obdavel.xianyidian.data.database.DBHelper;
import com.obdavel.xianyidian.data.database.model.DBLocalKeywords;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class LocalKeywordsDao {

	private Dao<DBLocalKeywords, Integer> localKeywordsDaoOpe;

	public LocalKeywordsDao() {
		localKeywordsDaoOpe = DBHelper.getHelper().getDao(DBLocalKeywords.class);
	}
	
	public int addKeywords(DBLocalKeywords localKeywords) {
		// -1 means create threw; otherwise it holds ORMLite's count of inserted rows.
		int status = -1;
		try {
			status = localKeywordsDaoOpe.create(localKeywords);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<DBLocalKeywords> queryStationByKeywords(String keywords) {
		List<DBLocalKeywords> resultList = null;
		// Wrapping the input in % makes each LIKE a substring match, so "bei" becomes "%bei%" and
		// matches any name, address or pinyin column containing it.
		String searchArg = "%" + keywords + "%";
		try {
			QueryBuilder<DBLocalKeywords, Integer> queryBuilder = localKeywordsDaoOpe.queryBuilder();
			// The six LIKE tests are joined with OR, so a row matches when any one column contains
			// the text.
			Where<DBLocalKeywords, Integer> where = queryBuilder.where();
			where.like("name", searchArg).or().like("address", searchArg)
				.or().like("name_pingyin", searchArg)
				.or().like("name_pingyin_short", searchArg)
				.or().like("address_pingyin", searchArg)
				.or().like("address_pingyin_short", searchArg);
			PreparedQuery<DBLocalKeywords> query = queryBuilder.prepare();
			resultList = localKeywordsDaoOpe.query(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Null means the query threw, and an empty list means nothing matched.
		return resultList;
	}
	
	public int deleteAllKeywords() {
		int count = -1;
		try {
			DeleteBuilder<DBLocalKeywords, Integer> deleteBuilder = localKeywordsDaoOpe.deleteBuilder();
			// A DeleteBuilder with no where clause removes every row, and count is how many were
			// deleted.
			count = deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return count;
	}

	public int queryAllKeywordsSum 
	(){
		int count = 0 ;
		try {
		
			// Counts by loading every row and taking the list size. The result is 0 both for an
			// empty table and for a failed query.
			List<DBLocalKeywords> list = localKeywordsDaoOpe.queryForAll();
			if(list!=null){
				count = list.size();
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count;
	}
	
	public void addKeywordsList(final List<DBLocalKeywords> keywordsList) {
		try {
			// All createOrUpdate calls run in one transaction, so they commit together. An
			// exception from any item rolls back the whole batch and is caught below as
			// SQLException.
			TransactionManager
			.callInTransaction(
					DBHelper.getHelper().getConnectionSource(),
					new Callable<Void>() {
						@Override
						public Void call() throws Exception {
							for(DBLocalKeywords keywords : keywordsList){
								localKeywordsDaoOpe.createOrUpdate(keywords);
							}
							return null;
						}
					});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
