-- Schema of every ActiveAndroid table, the Today row (no due date yet) and the Weeks rows.
CREATE TABLE Articles (Id INTEGER PRIMARY KEY AUTOINCREMENT, article_id INTEGER, title TEXT, content TEXT, cate_id INTEGER);
CREATE TABLE BenhTreEm (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, content TEXT, name_1 TEXT);
CREATE TABLE BirthPlan (Id INTEGER PRIMARY KEY AUTOINCREMENT, full_name TEXT, partner_name TEXT, doctor_name TEXT, hospital_name TEXT, additional_note TEXT);
CREATE TABLE BirthPlanA (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, status INTEGER, question INTEGER);
CREATE TABLE BirthPlanQ (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);
CREATE TABLE DailyData (key_date TEXT PRIMARY KEY, week_day INTEGER, mumy_weight REAL, baby_weight REAL);
CREATE TABLE Days (Id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT);
CREATE TABLE Horoscope (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, time_des TEXT, planet TEXT, element TEXT, content TEXT);
CREATE TABLE Kicks (Id INTEGER PRIMARY KEY AUTOINCREMENT, start_time TEXT, duration INTEGER, kick_counts INTEGER, time_steps TEXT);
CREATE TABLE KidsSize (Id INTEGER PRIMARY KEY AUTOINCREMENT, month INTEGER, title TEXT, w_sdd TEXT, w_can_sdd TEXT, w_tb TEXT, w_can_bp TEXT, w_bp TEXT, h_ghd TEXT, h_tb TEXT, h_ght TEXT, gender INTEGER);
CREATE TABLE NameCates (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, lang TEXT);
CREATE TABLE Names (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, gender INTEGER, lang TEXT, is_favourite INTEGER);
CREATE TABLE PhoneTypes (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);
CREATE TABLE Phones (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, type INTEGER);
CREATE TABLE Photos (Id INTEGER PRIMARY KEY AUTOINCREMENT, image_path TEXT);
CREATE TABLE Push (Id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT);
CREATE TABLE Quotes (Id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, tags TEXT);
CREATE TABLE ShopItems (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, to_buy INTEGER, got_it INTEGER, is_custom INTEGER, type INTEGER, count_items TEXT, description TEXT);
CREATE TABLE ShopProducts (Id INTEGER PRIMARY KEY AUTOINCREMENT, p_name TEXT, p_des TEXT, p_price TEXT, p_search TEXT);
CREATE TABLE ShopTypes (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);
CREATE TABLE SizeGuide (Id INTEGER PRIMARY KEY AUTOINCREMENT, photo INTEGER, height_metric TEXT, weight_metric TEXT, quote TEXT, fruit_name TEXT, animal_name TEXT, sweet_name TEXT);
CREATE TABLE SuPhatTrien (Id INTEGER PRIMARY KEY AUTOINCREMENT, baby TEXT, mommy TEXT);
CREATE TABLE ThapNhiTinhBatTu (Id INTEGER PRIMARY KEY AUTOINCREMENT, t_content TEXT);
CREATE TABLE Timelines (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, content TEXT);
CREATE TABLE Today (Id INTEGER PRIMARY KEY AUTOINCREMENT, due_date TEXT, gender INTEGER, name TEXT, status INTEGER, title TEXT);
CREATE TABLE TuVi (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, content TEXT, convat TEXT, dactrung TEXT);
CREATE TABLE TypeProduct (Id INTEGER PRIMARY KEY AUTOINCREMENT, t_id INTEGER, p_id INTEGER);
CREATE TABLE Types (Id INTEGER PRIMARY KEY AUTOINCREMENT, t_name TEXT);
CREATE TABLE Videos (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, video_hash_id TEXT, type INTEGER);
CREATE TABLE Weeks (Id INTEGER PRIMARY KEY AUTOINCREMENT, title1 TEXT, text1 TEXT, title2 TEXT, text2 TEXT, title3 TEXT, text3 TEXT, title4 TEXT, text4 TEXT, length_metric TEXT, weight_metric TEXT);

INSERT INTO Today (Id, due_date, gender, name, status) VALUES (1, '', 0, '', 0);
INSERT INTO Weeks (Id, title1, text1, title2, text2, title3, text3, title4, text4, length_metric, weight_metric) VALUES
(1, 'Tuần 1', 'Thai nhi tuần thứ 1.', 'Mẹ', 'Sức khỏe của mẹ tuần 1.', 'Dinh dưỡng', 'Chế độ ăn tuần 1.', 'Lời khuyên', 'Lời khuyên tuần 1.', '-', '-'),
(2, 'Tuần 2', 'Thai nhi tuần thứ 2.', 'Mẹ', 'Sức khỏe của mẹ tuần 2.', 'Dinh dưỡng', 'Chế độ ăn tuần 2.', 'Lời khuyên', 'Lời khuyên tuần 2.', '-', '-'),
(3, 'Tuần 3', 'Thai nhi tuần thứ 3.', 'Mẹ', 'Sức khỏe của mẹ tuần 3.', 'Dinh dưỡng', 'Chế độ ăn tuần 3.', 'Lời khuyên', 'Lời khuyên tuần 3.', '-', '-'),
(4, 'Tuần 4', 'Thai nhi tuần thứ 4.', 'Mẹ', 'Sức khỏe của mẹ tuần 4.', 'Dinh dưỡng', 'Chế độ ăn tuần 4.', 'Lời khuyên', 'Lời khuyên tuần 4.', '-', '-'),
(5, 'Tuần 5', 'Thai nhi tuần thứ 5.', 'Mẹ', 'Sức khỏe của mẹ tuần 5.', 'Dinh dưỡng', 'Chế độ ăn tuần 5.', 'Lời khuyên', 'Lời khuyên tuần 5.', '-', '-'),
(6, 'Tuần 6', 'Thai nhi tuần thứ 6.', 'Mẹ', 'Sức khỏe của mẹ tuần 6.', 'Dinh dưỡng', 'Chế độ ăn tuần 6.', 'Lời khuyên', 'Lời khuyên tuần 6.', '-', '-'),
(7, 'Tuần 7', 'Thai nhi tuần thứ 7.', 'Mẹ', 'Sức khỏe của mẹ tuần 7.', 'Dinh dưỡng', 'Chế độ ăn tuần 7.', 'Lời khuyên', 'Lời khuyên tuần 7.', '-', '-'),
(8, 'Tuần 8', 'Thai nhi tuần thứ 8.', 'Mẹ', 'Sức khỏe của mẹ tuần 8.', 'Dinh dưỡng', 'Chế độ ăn tuần 8.', 'Lời khuyên', 'Lời khuyên tuần 8.', '1.6 cm', '1 g'),
(9, 'Tuần 9', 'Thai nhi tuần thứ 9.', 'Mẹ', 'Sức khỏe của mẹ tuần 9.', 'Dinh dưỡng', 'Chế độ ăn tuần 9.', 'Lời khuyên', 'Lời khuyên tuần 9.', '2.3 cm', '2 g'),
(10, 'Tuần 10', 'Thai nhi tuần thứ 10.', 'Mẹ', 'Sức khỏe của mẹ tuần 10.', 'Dinh dưỡng', 'Chế độ ăn tuần 10.', 'Lời khuyên', 'Lời khuyên tuần 10.', '3.1 cm', '4 g'),
(11, 'Tuần 11', 'Thai nhi tuần thứ 11.', 'Mẹ', 'Sức khỏe của mẹ tuần 11.', 'Dinh dưỡng', 'Chế độ ăn tuần 11.', 'Lời khuyên', 'Lời khuyên tuần 11.', '4.1 cm', '7 g'),
(12, 'Tuần 12', 'Thai nhi tuần thứ 12.', 'Mẹ', 'Sức khỏe của mẹ tuần 12.', 'Dinh dưỡng', 'Chế độ ăn tuần 12.', 'Lời khuyên', 'Lời khuyên tuần 12.', '5.4 cm', '14 g'),
(13, 'Tuần 13', 'Thai nhi tuần thứ 13.', 'Mẹ', 'Sức khỏe của mẹ tuần 13.', 'Dinh dưỡng', 'Chế độ ăn tuần 13.', 'Lời khuyên', 'Lời khuyên tuần 13.', '7.4 cm', '23 g'),
(14, 'Tuần 14', 'Thai nhi tuần thứ 14.', 'Mẹ', 'Sức khỏe của mẹ tuần 14.', 'Dinh dưỡng', 'Chế độ ăn tuần 14.', 'Lời khuyên', 'Lời khuyên tuần 14.', '8.7 cm', '43 g'),
(15, 'Tuần 15', 'Thai nhi tuần thứ 15.', 'Mẹ', 'Sức khỏe của mẹ tuần 15.', 'Dinh dưỡng', 'Chế độ ăn tuần 15.', 'Lời khuyên', 'Lời khuyên tuần 15.', '10.1 cm', '70 g'),
(16, 'Tuần 16', 'Thai nhi tuần thứ 16.', 'Mẹ', 'Sức khỏe của mẹ tuần 16.', 'Dinh dưỡng', 'Chế độ ăn tuần 16.', 'Lời khuyên', 'Lời khuyên tuần 16.', '11.6 cm', '100 g'),
(17, 'Tuần 17', 'Thai nhi tuần thứ 17.', 'Mẹ', 'Sức khỏe của mẹ tuần 17.', 'Dinh dưỡng', 'Chế độ ăn tuần 17.', 'Lời khuyên', 'Lời khuyên tuần 17.', '13 cm', '140 g'),
(18, 'Tuần 18', 'Thai nhi tuần thứ 18.', 'Mẹ', 'Sức khỏe của mẹ tuần 18.', 'Dinh dưỡng', 'Chế độ ăn tuần 18.', 'Lời khuyên', 'Lời khuyên tuần 18.', '14.2 cm', '190 g'),
(19, 'Tuần 19', 'Thai nhi tuần thứ 19.', 'Mẹ', 'Sức khỏe của mẹ tuần 19.', 'Dinh dưỡng', 'Chế độ ăn tuần 19.', 'Lời khuyên', 'Lời khuyên tuần 19.', '15.3 cm', '240 g'),
(20, 'Tuần 20', 'Thai nhi tuần thứ 20.', 'Mẹ', 'Sức khỏe của mẹ tuần 20.', 'Dinh dưỡng', 'Chế độ ăn tuần 20.', 'Lời khuyên', 'Lời khuyên tuần 20.', '25.6 cm', '300 g'),
(21, 'Tuần 21', 'Thai nhi tuần thứ 21.', 'Mẹ', 'Sức khỏe của mẹ tuần 21.', 'Dinh dưỡng', 'Chế độ ăn tuần 21.', 'Lời khuyên', 'Lời khuyên tuần 21.', '26.7 cm', '360 g'),
(22, 'Tuần 22', 'Thai nhi tuần thứ 22.', 'Mẹ', 'Sức khỏe của mẹ tuần 22.', 'Dinh dưỡng', 'Chế độ ăn tuần 22.', 'Lời khuyên', 'Lời khuyên tuần 22.', '27.8 cm', '430 g'),
(23, 'Tuần 23', 'Thai nhi tuần thứ 23.', 'Mẹ', 'Sức khỏe của mẹ tuần 23.', 'Dinh dưỡng', 'Chế độ ăn tuần 23.', 'Lời khuyên', 'Lời khuyên tuần 23.', '28.9 cm', '501 g'),
(24, 'Tuần 24', 'Thai nhi tuần thứ 24.', 'Mẹ', 'Sức khỏe của mẹ tuần 24.', 'Dinh dưỡng', 'Chế độ ăn tuần 24.', 'Lời khuyên', 'Lời khuyên tuần 24.', '30 cm', '600 g'),
(25, 'Tuần 25', 'Thai nhi tuần thứ 25.', 'Mẹ', 'Sức khỏe của mẹ tuần 25.', 'Dinh dưỡng', 'Chế độ ăn tuần 25.', 'Lời khuyên', 'Lời khuyên tuần 25.', '34.6 cm', '660 g'),
(26, 'Tuần 26', 'Thai nhi tuần thứ 26.', 'Mẹ', 'Sức khỏe của mẹ tuần 26.', 'Dinh dưỡng', 'Chế độ ăn tuần 26.', 'Lời khuyên', 'Lời khuyên tuần 26.', '35.6 cm', '760 g'),
(27, 'Tuần 27', 'Thai nhi tuần thứ 27.', 'Mẹ', 'Sức khỏe của mẹ tuần 27.', 'Dinh dưỡng', 'Chế độ ăn tuần 27.', 'Lời khuyên', 'Lời khuyên tuần 27.', '36.6 cm', '875 g'),
(28, 'Tuần 28', 'Thai nhi tuần thứ 28.', 'Mẹ', 'Sức khỏe của mẹ tuần 28.', 'Dinh dưỡng', 'Chế độ ăn tuần 28.', 'Lời khuyên', 'Lời khuyên tuần 28.', '37.6 cm', '1005 g'),
(29, 'Tuần 29', 'Thai nhi tuần thứ 29.', 'Mẹ', 'Sức khỏe của mẹ tuần 29.', 'Dinh dưỡng', 'Chế độ ăn tuần 29.', 'Lời khuyên', 'Lời khuyên tuần 29.', '38.6 cm', '1153 g'),
(30, 'Tuần 30', 'Thai nhi tuần thứ 30.', 'Mẹ', 'Sức khỏe của mẹ tuần 30.', 'Dinh dưỡng', 'Chế độ ăn tuần 30.', 'Lời khuyên', 'Lời khuyên tuần 30.', '39.9 cm', '1319 g'),
(31, 'Tuần 31', 'Thai nhi tuần thứ 31.', 'Mẹ', 'Sức khỏe của mẹ tuần 31.', 'Dinh dưỡng', 'Chế độ ăn tuần 31.', 'Lời khuyên', 'Lời khuyên tuần 31.', '41.1 cm', '1502 g'),
(32, 'Tuần 32', 'Thai nhi tuần thứ 32.', 'Mẹ', 'Sức khỏe của mẹ tuần 32.', 'Dinh dưỡng', 'Chế độ ăn tuần 32.', 'Lời khuyên', 'Lời khuyên tuần 32.', '42.4 cm', '1702 g'),
(33, 'Tuần 33', 'Thai nhi tuần thứ 33.', 'Mẹ', 'Sức khỏe của mẹ tuần 33.', 'Dinh dưỡng', 'Chế độ ăn tuần 33.', 'Lời khuyên', 'Lời khuyên tuần 33.', '43.7 cm', '1918 g'),
(34, 'Tuần 34', 'Thai nhi tuần thứ 34.', 'Mẹ', 'Sức khỏe của mẹ tuần 34.', 'Dinh dưỡng', 'Chế độ ăn tuần 34.', 'Lời khuyên', 'Lời khuyên tuần 34.', '45 cm', '2146 g'),
(35, 'Tuần 35', 'Thai nhi tuần thứ 35.', 'Mẹ', 'Sức khỏe của mẹ tuần 35.', 'Dinh dưỡng', 'Chế độ ăn tuần 35.', 'Lời khuyên', 'Lời khuyên tuần 35.', '46.2 cm', '2383 g'),
(36, 'Tuần 36', 'Thai nhi tuần thứ 36.', 'Mẹ', 'Sức khỏe của mẹ tuần 36.', 'Dinh dưỡng', 'Chế độ ăn tuần 36.', 'Lời khuyên', 'Lời khuyên tuần 36.', '47.4 cm', '2622 g'),
(37, 'Tuần 37', 'Thai nhi tuần thứ 37.', 'Mẹ', 'Sức khỏe của mẹ tuần 37.', 'Dinh dưỡng', 'Chế độ ăn tuần 37.', 'Lời khuyên', 'Lời khuyên tuần 37.', '48.6 cm', '2859 g'),
(38, 'Tuần 38', 'Thai nhi tuần thứ 38.', 'Mẹ', 'Sức khỏe của mẹ tuần 38.', 'Dinh dưỡng', 'Chế độ ăn tuần 38.', 'Lời khuyên', 'Lời khuyên tuần 38.', '49.8 cm', '3083 g'),
(39, 'Tuần 39', 'Thai nhi tuần thứ 39.', 'Mẹ', 'Sức khỏe của mẹ tuần 39.', 'Dinh dưỡng', 'Chế độ ăn tuần 39.', 'Lời khuyên', 'Lời khuyên tuần 39.', '50.7 cm', '3288 g'),
(40, 'Tuần 40', 'Thai nhi tuần thứ 40.', 'Mẹ', 'Sức khỏe của mẹ tuần 40.', 'Dinh dưỡng', 'Chế độ ăn tuần 40.', 'Lời khuyên', 'Lời khuyên tuần 40.', '51.2 cm', '3462 g'),
(41, 'Tuần 41', 'Thai nhi tuần thứ 41.', 'Mẹ', 'Sức khỏe của mẹ tuần 41.', 'Dinh dưỡng', 'Chế độ ăn tuần 41.', 'Lời khuyên', 'Lời khuyên tuần 41.', '51.7 cm', '3597 g'),
(42, 'Tuần 42', 'Thai nhi tuần thứ 42.', 'Mẹ', 'Sức khỏe của mẹ tuần 42.', 'Dinh dưỡng', 'Chế độ ăn tuần 42.', 'Lời khuyên', 'Lời khuyên tuần 42.', '51.5 cm', '3685 g');
