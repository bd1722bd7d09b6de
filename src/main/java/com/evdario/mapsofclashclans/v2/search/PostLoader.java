/*
 * Runs as a job that reads one page of BaseDetail rows through PostDao, filtered by town hall,
 * base type and tag keywords and ordered by a chosen field. It then posts the page with paging
 * data as a MapsLoadedEvent on the default EventBus. Each filter adds a where condition, and
 * greenDAO joins separate where calls with AND. loadPosts sets pageCount before onRun reads it,
 * and setArguments must come before the job runs.
 */
package com.evdario.mapsofclashclans.v2.search;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import android.os.Bundle;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.evdario.mapsofclashclans.event.MapsLoadedEvent;
import com.evdario.mapsofclashclans.v2.dao.DatabaseManager;
import com.evdario.mapsofclashclans.v2.dao.PostDao;
import com.evdario.mapsofclashclans.v2.model.BaseDetail;
import com.evdario.mapsofclashclans.v2.paging.PagingConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.EventBus;

public class PostLoader extends Job {

	private double pageCount;
	private Bundle arguments;
	
	private String query = "";
	
	public PostLoader(){
	    // Priority 1 in the job queue, the same as FunnyMapLoader.
	    super(new Params(1));
	}
	
	public void setArguments(Bundle arguments){
		this.arguments = arguments;
	}
	
	@Override
	public void onAdded() {

	}

	@Override
	public void onRun(){
        List<BaseDetail> posts = loadPosts();
		PagingConfig pagingConfig = new PagingConfig();
		pagingConfig.setCurrentPage(arguments.getInt("CURRENT_PAGE"));
		pagingConfig.setPageCount((int) pageCount);
		pagingConfig.setPageSize(20);
		MapsLoadedEvent<BaseDetail> event = new MapsLoadedEvent<BaseDetail>(posts, pagingConfig, 0);
		EventBus.getDefault().post(event);
    }
	
	public List<BaseDetail> loadPosts(){
		QueryBuilder<BaseDetail> qb = DatabaseManager.getInstance().getDaoSession().getPostDao().queryBuilder();

        // Query with town hall
        if (arguments.getInt("TOWN_HALL") > 0) {
            qb.where(PostDao.Properties.townHall.eq(arguments.getInt("TOWN_HALL")));
        }

        // Query with base type
        if (arguments.getInt("BASE_TYPE") != 1) {
            qb.where(PostDao.Properties.baseType.eq(arguments.getInt("BASE_TYPE")));
        }

        // Query with keyword: "+" separates AND groups, spaces separate OR terms
        if (arguments.containsKey("KEYWORD") && arguments.getString("KEYWORD") != "") {
            // "th9 farm+ring" becomes (tags like %th9% OR tags like %farm%) AND tags like %ring%,
            // which is then ANDed with the town hall and base type conditions above.
            StringTokenizer tokenizer = new StringTokenizer(arguments.getString("KEYWORD"), "+");
            List<WhereCondition> tagAnds = new ArrayList<>();
            while (tokenizer.hasMoreTokens()){
                StringTokenizer tagTokenizerOr = new StringTokenizer(tokenizer.nextToken(), " ");
                List<WhereCondition> tagOrs = new ArrayList<>();
                while (tagTokenizerOr.hasMoreTokens()) {
                    tagOrs.add(PostDao.Properties.tagList.like("%" + tagTokenizerOr.nextToken() + "%"));
                }

                // A lone term is used directly. The call below takes two leading conditions, and a
                // second remove(0) on a one-element list throws. A '+' group of spaces alone adds
                // nothing.
                if(tagOrs.size() == 1){
                    tagAnds.add(tagOrs.get(0));
                }else if (tagOrs.size() > 1){
                    // The two removes pull the first two terms out as leading arguments, so the
                    // array holds only the rest and no term is repeated.
                    tagAnds.add(qb.or(tagOrs.remove(0), tagOrs.remove(0), tagOrs.toArray(new WhereCondition[tagOrs.size()])));
                }
            }

            if(tagAnds.size() == 1){
                qb.where(tagAnds.get(0));
            }else if (tagAnds.size() > 1){
                qb.where(tagAnds.remove(0), tagAnds.toArray(new WhereCondition[tagAnds.size()]));
            }
        }

        // Sort
        if (arguments.getInt("SORT_TYPE") == 1) {
            qb.orderDesc(PostDao.Properties.version);
        }else if (arguments.getInt("SORT_TYPE") == 2) {
            qb.orderDesc(PostDao.Properties.totalLike);
        }else if (arguments.getInt("SORT_TYPE") == 3) {
            qb.orderDesc(PostDao.Properties.totalView);
        }

        // Counted with all filters but before paging: 21 matches give ceil(1.05) = 2 pages.
        pageCount = Math.ceil(qb.count() / 20.0);
        // CURRENT_PAGE is 1-based: page 2 skips the first 20 rows.
        qb.offset((arguments.getInt("CURRENT_PAGE") - 1) * 20).limit(20);
        return qb.list();
	}
	
	@Override
	protected void onCancel(int reason, Throwable throwable) {
		
	}
	
	@Override
	protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
		// Retries wait from 1000 ms upward, growing with runCount.
		return RetryConstraint.createExponentialBackoff(runCount, 1000L);
	}

}
