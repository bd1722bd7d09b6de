/*
 * Runs as a job that reads one page of Base rows, optionally filtered by tag keywords and always
 * sorted by likes, and posts it with paging data on the default EventBus. setArguments must be
 * called before the job runs, because onRun and loadFunnyMaps read the Bundle directly.
 * loadFunnyMaps stores the page count in pageCount as a side effect, and onRun reads that field
 * only after the call, so the two steps must stay in this order.
 */
package com.evdario.mapsofclashclans.v2.search;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import android.os.Bundle;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.evdario.mapsofclashclans.event.FunnyMapListEvent;
import com.evdario.mapsofclashclans.v2.dao.DatabaseManager;
import com.evdario.mapsofclashclans.v2.dao.FunnyMapDao;
import com.evdario.mapsofclashclans.v2.model.Base;
import com.evdario.mapsofclashclans.v2.paging.PagingConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.EventBus;

public class FunnyMapLoader extends Job {

	private double pageCount;
	private Bundle arguments;
	
	private String query = "";
	
	public FunnyMapLoader(){
	    // Params(1) gives the job priority 1 in the job queue.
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
        List<Base> posts = loadFunnyMaps();
		PagingConfig pagingConfig = new PagingConfig();
		pagingConfig.setCurrentPage(arguments.getInt("CURRENT_PAGE"));
		pagingConfig.setPageCount((int) pageCount);
		pagingConfig.setPageSize(20);
		FunnyMapListEvent<Base> event = new FunnyMapListEvent<Base>(posts, pagingConfig, 0);
		EventBus.getDefault().post(event);
    }
	
	public List<Base> loadFunnyMaps(){
		QueryBuilder<Base> qb = DatabaseManager.getInstance().getDaoSession().getFunnyMapDao().queryBuilder();
		

        // Query with keyword: "+" separates AND groups, spaces separate OR terms
        if (arguments.containsKey("KEYWORD") && arguments.getString("KEYWORD") != "") {
            // For example "archer queen+wall" splits into the groups "archer queen" and "wall",
            // giving (tags like %archer% OR tags like %queen%) AND tags like %wall%.
            StringTokenizer tokenizer = new StringTokenizer(arguments.getString("KEYWORD"), "+");
            List<WhereCondition> tagAnds = new ArrayList<>();
            while (tokenizer.hasMoreTokens()){
                StringTokenizer tagTokenizerOr = new StringTokenizer(tokenizer.nextToken(), " ");
                List<WhereCondition> tagOrs = new ArrayList<>();
                while (tagTokenizerOr.hasMoreTokens()) {
                    tagOrs.add(FunnyMapDao.Properties.TagList.like("%" + tagTokenizerOr.nextToken() + "%"));
                }

                // A lone term is used directly. The call below takes two leading conditions, and a
                // second remove(0) on a one-element list throws. A '+' group of spaces alone adds
                // nothing.
                if(tagOrs.size() == 1){
                    tagAnds.add(tagOrs.get(0));
                }else if (tagOrs.size() > 1){
                    // For three terms, the two remove(0) calls take terms one and two out as the
                    // leading arguments and leave only the third in the array, so each term
                    // appears exactly once.
                    tagAnds.add(qb.or(tagOrs.remove(0), tagOrs.remove(0), tagOrs.toArray(new WhereCondition[tagOrs.size()])));
                }
            }

            if(tagAnds.size() == 1){
                qb.where(tagAnds.get(0));
            }else if (tagAnds.size() > 1){
                // The same split is used for AND: the first group is taken out, the rest pass as
                // the array, and where joins them all with AND.
                qb.where(tagAnds.remove(0), tagAnds.toArray(new WhereCondition[tagAnds.size()]));
            }
        }

        qb.orderDesc(FunnyMapDao.Properties.TotalLike);
        // Counted before offset and limit, so it covers all matching rows: 45 rows give ceil(2.25)
        // = 3 pages.
        pageCount = Math.ceil(qb.count() / 20.0);
        // Pages start at 1: page 3 skips 40 rows and returns rows 41 to 60.
        qb.offset((arguments.getInt("CURRENT_PAGE") - 1) * 20).limit(20);
        return qb.list();
	}
	
	@Override
	protected void onCancel(int reason, Throwable throwable) {
		
	}
	
	@Override
	protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
		// A failing run is retried after a delay that starts from 1000 ms and grows with runCount.
		return RetryConstraint.createExponentialBackoff(runCount, 1000L);
	}

}
