package article;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleDataTest {

    @Test
    public void anArticleResponseSurvivesAParcelWithItsLists() {
        String item = "{\"namakanal\":\"Kehamilan\",\"parentkanal\":47,\"title\":\"Mual\",\"idkanal\":47,\"idnews\":101,"
                + "\"typeContent\":1,\"typeChannel\":4,\"images\":{\"cover\":\"c.jpg\"},\"date\":{\"publish\":\"2023-11-14\"}}";
        ArticleData data = new Gson().fromJson("{\"newsdetail\":{\"url\":\"u\",\"dateset\":{\"date\":\"2023-11-14\",\"name\":\"Selasa\"},"
                + "\"authors\":{\"penulis\":\"Rina\",\"kolumnis\":{\"code\":\"k1\",\"name\":\"Sari\"}}},"
                + "\"search\":{\"items\":[" + item + "," + item + "]},\"infografis\":{\"items\":[" + item + "]}}", ArticleData.class);

        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ArticleData copy = ArticleData.CREATOR.createFromParcel(parcel);

        assertEquals(data.getSearch(), copy.getSearch());
        assertEquals(2, copy.getSearch().getItems().size());
        assertEquals(data.getInfographic().getItems(), copy.getInfographic().getItems());
        assertEquals("Selasa", copy.getNewsDetail().getDateSet().getName());
        assertEquals("Sari", copy.getNewsDetail().getAuthors().getColumnist().getName());
        assertEquals("u", copy.getNewsDetail().getUrl());
    }
}
