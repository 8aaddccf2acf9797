/*
 * Stores analytics records in the local database as typed JSON rows, and reads and deletes them by
 * type. init must run first, because every database call builds an SDbController from the static
 * context it sets. Each operation opens its own controller, initialises it, does one query, insert
 * or delete, and closes it through try-with-resources. The insert helpers serialise a DTO with
 * Gson and pass the JSON to insertBigData with the TBigDataAttribute that tags the row. An
 * IOException is reported to Crashlytics and becomes an empty list, -1, or a plain return instead
 * of being thrown.
 */
package com.dalranix.audioplayer.api.caltazo.recommend;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBAlarmsCustomDTO;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBAlarmsWeekdayDTO;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBAlarmsWorkdayDTO;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBDurationsDTO;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBMylistsCreateDTO;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBMylistsUpdateDTO;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBPositionsDTO;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBRecomListFeedbackDTO;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBSongbiasesDTO;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBTagbiasesDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TBigDataAttribute;
import com.dalranix.audioplayer.model.entities.BigDataEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SBigDataLog {

    /**
     * Static, so one value serves the whole process; it holds the application context set by init.
     */
    public static Context context;
    public static SCaltazoOptions options;

    public static void init(Context context, SCaltazoOptions options){
        // Keeping the application context instead of the one passed in stops this long-lived
        // static from holding on to an activity.
        SBigDataLog.context = context.getApplicationContext();
        SBigDataLog.options = options;
    }


    public static List<BigDataEntity> queryItem(TBigDataAttribute type){
        // try-with-resources closes the controller on every path, including the return inside the
        // block.
        try (SDbController controller = new SDbController(context)){
            controller.init();
            return controller.queryBigDataByType(type);
        } catch (IOException e) {
            Crashlytics.logException(e);
            return new ArrayList<>();
        }
    }

    public static int insertBigData(TBigDataAttribute type, String content){
        try (SDbController controller = new SDbController(context)){
            controller.init();
            BigDataEntity entity = new BigDataEntity();
            // Only the attribute's getType() value is stored beside the content; the JSON itself
            // does not record which DTO produced it.
            entity.setType(type.getType());
            entity.setContent(content);
            return controller.createBigData(entity);
        } catch (IOException e) {
            Crashlytics.logException(e);
            // On an IOException the insert reports -1 instead of throwing.
            return -1;
        }
    }

    public static void deleteItem(List<BigDataEntity> entityList){
        try (SDbController controller = new SDbController(context)){
            controller.init();
            // The list overload removes a whole batch within one controller session, where calling
            // the single overload in a loop would open and close a controller per entity.
            controller.deleteBigData(entityList);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    public static void deleteItem(BigDataEntity entity){
        try (SDbController controller = new SDbController(context)){
            controller.init();
            controller.deleteBigData(entity);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    public static int insertDurationsItem(SDBDurationsDTO durationsDTO){
        // A new Gson serialises the DTO's fields on each call, and the resulting JSON string
        // becomes the row content.
        int _id = insertBigData(TBigDataAttribute.DURATIONS, new Gson().toJson(durationsDTO));
        return _id;
    }

    public static int insertPositionsItem(SDBPositionsDTO positionsDTO){
        int _id = insertBigData(TBigDataAttribute.POSITIONS, new Gson().toJson(positionsDTO));
        return _id;
    }

    public static int insertSongbiasesItem(SDBSongbiasesDTO songbiasesDTO){
        int _id = insertBigData(TBigDataAttribute.SONGBIASES, new Gson().toJson(songbiasesDTO));
        return _id;
    }

    public static int insertTagbiasesItem(SDBTagbiasesDTO tagbiasesDTO){
        int _id = insertBigData(TBigDataAttribute.TAGBIASES, new Gson().toJson(tagbiasesDTO));
        return _id;
    }

    public static int insertAlarmsItemByCustom(SDBAlarmsCustomDTO customDTO){
        // All three alarm helpers store under ALARMS, so rows from custom, weekday and workday
        // DTOs share one type and differ only in their JSON shape.
        int _id = insertBigData(TBigDataAttribute.ALARMS, new Gson().toJson(customDTO));
        return _id;
    }

    public static int insertAlarmsItemByWeekday(SDBAlarmsWeekdayDTO weekdayDTO){
        int _id = insertBigData(TBigDataAttribute.ALARMS, new Gson().toJson(weekdayDTO));
        return _id;
    }

    public static int insertAlarmsItemByWorkday(SDBAlarmsWorkdayDTO workdayDTO){
        int _id = insertBigData(TBigDataAttribute.ALARMS, new Gson().toJson(workdayDTO));
        return _id;
    }

    public static int insertRecomlistFeedbackItem(SDBRecomListFeedbackDTO recomListFeedbackDTO){
        int _id = insertBigData(TBigDataAttribute.RECOMLISTFEEDBACK, new Gson().toJson(recomListFeedbackDTO));
        return _id;
    }

    /**
     * TBulkType has no MYLISTS constant, so SCaltazoRecommend offers no bulk getter for these rows.
     */
    public static int insertMylistsCreate(SDBMylistsCreateDTO mylistsCreateDTO){
        // Creates and updates are stored under two separate attributes, so each can be queried and
        // deleted on its own.
        int _id = insertBigData(TBigDataAttribute.MYLISTSCREATE, new Gson().toJson(mylistsCreateDTO));
        return _id;
    }

    public static int insertMylistsUpdate(SDBMylistsUpdateDTO mylistsUpdateDTO){
        int _id = insertBigData(TBigDataAttribute.MYLISTSUPDATE, new Gson().toJson(mylistsUpdateDTO));
        return _id;
    }
}
