package com.dalranix.audioplayer.api.caltazo;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBMylistsUpdateDTO;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SMylistsDTO;
import com.dalranix.audioplayer.model.database.TBigDataAttribute;
import com.dalranix.audioplayer.model.entities.BigDataEntity;

import unnamed.MylistsUpdateBigDataDeleteCallback;
import unnamed.FeedbackUploadCallback;
import unnamed.FeedbackUploadErrorListener;

/**
 * Uploads the big-data log that SBigDataLog keeps, one request per row: the behaviour rows through
 * the bulk service, new and changed "my lists" through the mylists service. A row is deleted once
 * its upload succeeds; a failed one stays for the next day's upload.
 */
public class SCaltazoFeedbackUploadService extends IntentService {

    public SCaltazoFeedbackUploadService() {
        super("SCaltazoFeedbackUploadService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        upload(TBigDataAttribute.DURATIONS, SCaltazo.getBulkDurations(new FeedbackUploadErrorListener(this)));
        upload(TBigDataAttribute.POSITIONS, SCaltazo.getBulkPositions(new FeedbackUploadErrorListener(this)));
        upload(TBigDataAttribute.SONGBIASES, SCaltazo.getBulkSongbiases(new FeedbackUploadErrorListener(this)));
        upload(TBigDataAttribute.TAGBIASES, SCaltazo.getBulkTagbiases(new FeedbackUploadErrorListener(this)));
        upload(TBigDataAttribute.ALARMS, SCaltazo.getBulkAlarms(new FeedbackUploadErrorListener(this)));
        upload(TBigDataAttribute.RECOMLISTFEEDBACK, SCaltazo.getBulkRecomListFeedback(new FeedbackUploadErrorListener(this)));
        upload(TBigDataAttribute.MYLISTSCREATE, SCaltazo.getMylistsCreate(new FeedbackUploadErrorListener(this)));
        for (BigDataEntity entity : SBigDataLog.queryItem(TBigDataAttribute.MYLISTSUPDATE)) {
            SDBMylistsUpdateDTO row = new Gson().fromJson(entity.getContent(), SDBMylistsUpdateDTO.class);
            SMylistsDTO mylist = new SMylistsDTO(row.mylistid, row.title, row.created, row.lastmodify, row.tracks,
                    row.owner.uuid, row.owner.email, row.recomlistid);
            SCaltazo.getMylistsUpdate(new FeedbackUploadErrorListener(this)).fetch(mylist, new MylistsUpdateBigDataDeleteCallback(this, entity));
        }
        SCaltazo.updateBigDataFeedbackLastUploadTime();
    }

    public final void upload(TBigDataAttribute type, IFetchByKey<String, String> uploader) {
        for (BigDataEntity entity : SBigDataLog.queryItem(type)) {
            uploader.fetch(entity.getContent(), new FeedbackUploadCallback(this, entity));
        }
    }
}
