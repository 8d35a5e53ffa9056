/*
 * Declares a no-argument void setup call and two string getters; @Keep stops code shrinkers from
 * removing or renaming it.
 */
package com.teltador.melnolia.recommend.api;

import androidx.annotation.Keep;

@Keep
public interface IRecommendApiService {
    /****
     * 初始化
     ****/
    void initService();

    /****
     * video 视频Fragment
     ****/
    String videoFragmentName();

    /*****
     * 推荐列表Fragment
     ****/
    String recommendFragmentName();
}
